package com.veldavan.face.log;

import android.util.Log;

/**
 * Records what went wrong inside the face module.
 */
public class RecordService {

    private static final RecordService INSTANCE = new RecordService();

    public static RecordService getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable t) {
        Log.e("FaceRecord", "exception", t);
    }
}
