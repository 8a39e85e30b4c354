package com.talvavan.common.utils;

import ch.ethz.ssh2.ChannelCondition;
import ch.ethz.ssh2.Connection;
import ch.ethz.ssh2.KnownHosts;
import ch.ethz.ssh2.Session;
import ch.ethz.ssh2.StreamGobbler;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

/**
 *  通过SSH 远程执行服务器 shell脚本
 * 
 *
 */
public class SSHGanymedUtils {
	private Connection conn;  
	private String ipAddr;
	private String charset = Charset.defaultCharset().toString();
	private String userName;
	private String password;
	
	public SSHGanymedUtils(String ipAddr,String userName,String password,String charset){
		this.ipAddr = ipAddr;
		this.userName = userName;
		this.password = password;
		// A null charset keeps the platform default.
		if(charset!=null)
			this.charset = charset;
	}
	
	
	/**
	 * Opens a new connection on every call; exec closes it in finally, so each command gets its
	 * own connection. The server's host key must match its entry in ~/.ssh/known_hosts, else
	 * connect throws an IOException.
	 */
	public boolean login() throws IOException{
		conn = new Connection(ipAddr);
		conn.connect((hostname, port, algorithm, key) -> new KnownHosts(new File(System.getProperty("user.home"), ".ssh/known_hosts"))
				.verifyHostkey(hostname, algorithm, key) == KnownHosts.HOSTKEY_IS_OK);
		return conn.authenticateWithPassword(userName, password);
	}
	
	public String exec(String cmds) {
		return exec(cmds,0);
	}
	/**
	 * 
	 *  
	* @Description 执行shell脚本 返回json结果
	* @param cmds
	* @param returnInfoType
	* @return String
	 */
	public String exec(String cmds,Integer returnInfoType) {
        Session session;
        String returnInfo="";
        Integer exitStatus;
        try {  
        	// Login failure is reported as code -2, an IOException as -1.
        	if(!login()){  
        		return ResultJsonUtil.returnJson(-2, "\u767b\u5f55\u670d\u52a1\u5668\u5931\u8d25");
            }  
	        session = conn.openSession();
	        session.execCommand(cmds);
	        // Both outputs are drained so that a command writing more than the channel window can exit.
	        new StreamGobbler(session.getStdout());
	        new StreamGobbler(session.getStderr());
	        // A timeout of 0 waits with no limit for the exit status.
	        session.waitForCondition(ChannelCondition.EXIT_STATUS, 0);
	        //返回值状态为0执行成功
	        exitStatus = session.getExitStatus();
			session.close();
		} catch (IOException e) {
			e.printStackTrace();
			return ResultJsonUtil.returnJson(-1, "IO\u5f02\u5e38");
		}finally{
			if(conn!=null){
				conn.close();
			}
		}
        
        // A null exit status is passed on and ResultJsonUtil turns it into -1. Only returnInfoType
        // 0 attaches the default failure text; other types send empty info.
        if(exitStatus == null||exitStatus!=0){
        	if(returnInfoType==0){
        		returnInfo="\u811a\u672c\u6267\u884c\u5f02\u5e38";
        	}
			return ResultJsonUtil.returnJson(exitStatus, returnInfo);
		}else{
			return ResultJsonUtil.returnJson(exitStatus, "\u6267\u884c\u6210\u529f");
		}
	}
	
	/**
	 * 
	 *  
	* @Description 解析脚本执行返回的结果集
	* @param in
	* @param charset
	* @return String
	 */
	public String processStdout(InputStream in, String charset){
		in = new StreamGobbler(in);
        BufferedReader stdoutReader = new BufferedReader(new InputStreamReader(in, Charset.forName(charset == null ? this.charset : charset)));
        System.out.println("Here is the output from stdout:");
        // Prints each line to standard output and always returns ""; a read error leaves line null
        // and ends the loop.
        while (true) {
            String line = null;
			try {
				line = stdoutReader.readLine();
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (line == null)
                break;
            System.out.println(line);
        }
        return "";
	}
	public static void main(String[] args) {	
			// Arguments: host, user, password and command; the defaults stand in for missing ones.
			String[] settings = {"203.0.113.10", "root", "PASSWORD_PLACEHOLDER", "/root/deploy/test/111.sh"};
			System.arraycopy(args, 0, settings, 0, Math.min(args.length, settings.length));
			SSHGanymedUtils tool = new SSHGanymedUtils(settings[0], settings[1], settings[2], "utf-8"); 
			String result = tool.exec(settings[3],1);
			System.out.println(result);
	}
	
}
