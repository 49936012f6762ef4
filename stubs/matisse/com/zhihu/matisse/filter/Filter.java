// Stand-in for Matisse (com.zhihu.matisse, not served by any registry): a rule that rules out some
// media; the system picker the stand-in opens applies none.
package com.zhihu.matisse.filter;

public abstract class Filter {
}
