/*
 * Checks that newSuccessResult sets success to true, while newFailResult and newResult both leave
 * it false.
 */
package com.talvavan.common.domain.result;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ResultsTest {

    @Test
    public void factoriesSetTheSuccessFlag() {
        assertTrue(Results.newSuccessResult().isSuccess());
        assertFalse(Results.newFailResult().isSuccess());
        assertFalse(Results.newResult().isSuccess());
    }
}
