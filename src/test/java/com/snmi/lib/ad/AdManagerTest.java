/*
 * Checks isOverAuditTime against a time already past and one far ahead, both written in the
 * pattern it parses.
 */
package com.snmi.lib.ad;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AdManagerTest {

    @Test
    public void auditTimeHasPassedOnlyWhenItLiesBehind() {
        assertTrue(AdManager.isOverAuditTime("2025年10月24日15时"));
        assertFalse(AdManager.isOverAuditTime("2099年01月01日00时"));
    }
}
