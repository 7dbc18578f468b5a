// Plain stand-in for the MP3 recorder (com.czt.mp3recorder): there is no microphone here, so a
// recording records nothing; start() leaves an empty file where the recording would be.
package com.czt.mp3recorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MP3Recorder {
    private final File mRecordFile;
    private boolean mRecording;

    public MP3Recorder(File recordFile) {
        mRecordFile = recordFile;
    }

    /** Creates (or empties) the record file. */
    public void start() throws IOException {
        if (mRecording) {
            return;
        }
        File dir = mRecordFile.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        new FileOutputStream(mRecordFile).close();
        mRecording = true;
    }

    public void stop() {
        mRecording = false;
    }
}
