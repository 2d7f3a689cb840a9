/*
 * Checks that FileUtils.getFileList answers an empty list for a path with nothing behind it.
 */
package com.common.framework.util;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {

    /** A folder that is not there lists no files. */
    @Test
    public void missingFolderListsNoFiles() {
        // none is never created under the cache directory.
        File missing = new File(RuntimeEnvironment.getApplication().getCacheDir(), "none");
        assertTrue(FileUtils.getFileList(missing.getPath()).isEmpty());
    }
}
