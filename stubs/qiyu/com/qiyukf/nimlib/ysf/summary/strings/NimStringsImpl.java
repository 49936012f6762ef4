// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.nimlib.ysf.summary.strings), not served by any registry.
package com.qiyukf.nimlib.ysf.summary.strings;

import com.qiyukf.nimlib.sdk.NimStrings;

public class NimStringsImpl extends NimStrings {
}
