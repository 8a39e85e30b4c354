/*
 * Checks that the toString inherited from BaseVO lists a subclass's own fields as name=value
 * pairs.
 */
package com.talvavan.common.domain.vo;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.talvavan.common.domain.result.Result;
import com.talvavan.common.domain.result.Results;

public class BaseVOTest {

    @Test
    public void toStringOfASubclassShowsItsFields() {
        Result<String> result = Results.newSuccessResult();
        result.setData("saved");
        String text = result.toString();
        // Passing the text as the message shows the whole string when the check fails.
        assertTrue(text, text.contains("success=true") && text.contains("data=saved"));
    }
}
