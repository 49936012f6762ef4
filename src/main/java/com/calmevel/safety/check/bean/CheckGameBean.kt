package com.calmevel.safety.check.bean

import androidx.annotation.Keep

/** One game of the decrypted check-game list of an account; checked like an AppSignBean. */
@Keep
class CheckGameBean : AppSignBean()
