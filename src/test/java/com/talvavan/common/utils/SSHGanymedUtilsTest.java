/*
 * Starts an Apache SSHD server before the tests and stops it after them, putting the real
 * user.home back. The server accepts any user with the password secret and runs each command as a
 * local process, so exec sees real exit statuses. The tests check the JSON that exec returns: exit
 * status and text, -2 for a refused password, and -1 for an unreachable host or a host key missing
 * from known_hosts. They also check what processStdout prints.
 */
package com.talvavan.common.utils;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;

import org.apache.sshd.common.NamedFactory;
import org.apache.sshd.common.config.keys.PublicKeyEntry;
import org.apache.sshd.common.kex.BuiltinDHFactories;
import org.apache.sshd.server.ServerBuilder;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.server.shell.ProcessShellCommandFactory;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.alibaba.fastjson.JSONObject;

/**
 * Runs commands through an SSH server on 127.0.0.1 port 22, the only port the client dials, whose
 * host key stands in the known_hosts file of a temporary user.home.
 */
public class SSHGanymedUtilsTest {

    private static SshServer server;
    /**
     * Saved when the class loads, before startServer replaces it, so stopServer can restore it.
     */
    private static String userHome = System.getProperty("user.home");

    @BeforeClass
    public static void startServer() throws Exception {
        server = SshServer.setUpDefaultServer();
        server.setHost("127.0.0.1");
        // On Unix-like systems, binding port 22 needs permission to open privileged ports.
        server.setPort(22);
        SimpleGeneratorHostKeyProvider keys = new SimpleGeneratorHostKeyProvider(
                Files.createTempDirectory("sshd").resolve("host.ser"));
        keys.setAlgorithm("RSA");
        server.setKeyPairProvider(keys);
        Path home = Files.createTempDirectory("home");
        Files.createDirectory(home.resolve(".ssh"));
        KeyPair hostKey = keys.loadKeys(null).iterator().next();
        Files.write(home.resolve(".ssh/known_hosts"),
                ("127.0.0.1 " + PublicKeyEntry.toString(hostKey.getPublic()) + "\n").getBytes());
        // Must be set before any exec, so the client reads the temporary known_hosts.
        System.setProperty("user.home", home.toString());
        // Offers only the Diffie-Hellman group 14 and group-exchange key exchanges. A client that
        // supports neither fails at connection.
        server.setKeyExchangeFactories(NamedFactory.setUpTransformedFactories(false,
                java.util.Arrays.asList(BuiltinDHFactories.dhg14, BuiltinDHFactories.dhgex), ServerBuilder.DH2KEX));
        // Any user name is accepted, and only the password secret passes.
        server.setPasswordAuthenticator((user, password, session) -> "secret".equals(password));
        // Runs the command text as a local process, so true and false end with exit status 0 and
        // 1.
        server.setCommandFactory(ProcessShellCommandFactory.INSTANCE);
        server.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop(true);
        System.setProperty("user.home", userHome);
    }

    /**
     * Builds a new client for each call, logged in as user tester with utf-8, and parses the JSON
     * string it returns.
     */
    private static JSONObject exec(String host, String password, String command, int returnInfoType) {
        return JSONObject.parseObject(
                new SSHGanymedUtils(host, "tester", password, "utf-8").exec(command, returnInfoType));
    }

    @Test
    public void execReportsExitStatusAndText() {
        JSONObject ok = exec("127.0.0.1", "secret", "true", 0);
        assertEquals(0, ok.getIntValue("returnCode"));
        assertEquals("\u6267\u884c\u6210\u529f", ok.getString("returnInfo"));

        JSONObject failed = exec("127.0.0.1", "secret", "false", 0);
        assertEquals(1, failed.getIntValue("returnCode"));
        // A non-zero exit gives a fixed failure text when returnInfoType is 0, and an empty text
        // when it is 1.
        assertEquals("\u811a\u672c\u6267\u884c\u5f02\u5e38", failed.getString("returnInfo"));

        JSONObject quiet = exec("127.0.0.1", "secret", "false", 1);
        assertEquals(1, quiet.getIntValue("returnCode"));
        assertEquals("", quiet.getString("returnInfo"));
    }

    @Test(timeout = 60000)
    public void execWaitsForCommandWithLongOutput() {
        // seq 1 100000 writes about 589000 bytes. The timeout turns a hang while waiting for the
        // exit status into a failure.
        assertEquals(0, exec("127.0.0.1", "secret", "seq 1 100000", 0).getIntValue("returnCode"));
    }

    @Test
    public void execReportsLoginAndConnectionFailures() throws Exception {
        assertEquals(-2, exec("127.0.0.1", "wrong", "true", 0).getIntValue("returnCode"));
        assertEquals(-1, exec("127.0.0.2", "secret", "true", 0).getIntValue("returnCode"));

        String home = System.getProperty("user.home");
        // A new empty home has no known_hosts, so the host key cannot be verified and exec gives
        // -1. The finally block restores the home for the other tests.
        System.setProperty("user.home", Files.createTempDirectory("stranger").toString());
        try {
            assertEquals(-1, exec("127.0.0.1", "secret", "true", 0).getIntValue("returnCode"));
        } finally {
            System.setProperty("user.home", home);
        }
    }

    @Test
    public void processStdoutPrintsEachLine() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Captures System.out with autoflush on, so everything printed is in printed before the
        // check.
        System.setOut(new PrintStream(printed, true));
        try {
            // The charset is given to processStdout directly, so null in the constructor does not
            // matter here.
            String result = new SSHGanymedUtils("127.0.0.1", "tester", "secret", null)
                    .processStdout(new ByteArrayInputStream("one\ntwo\n".getBytes()), "utf-8");
            assertEquals("", result);
        } finally {
            System.setOut(out);
        }
        // The header and each line end with %n, the platform line separator, while the returned
        // string stays empty.
        assertEquals(String.format("Here is the output from stdout:%none%ntwo%n"), printed.toString());
    }
}
