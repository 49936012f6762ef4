package com.calmevel.proxyvpn

// On Android 13+ SDK sandbox processes run under a UID offset from their app's UID; map them back to the app.
internal fun applicationOwnerUid(uid: Int, sdk: Int): Int =
    if (sdk < 33 || uid < 0) uid
    else if (uid % 100000 in 20000..29999) uid - 10000
    else uid
