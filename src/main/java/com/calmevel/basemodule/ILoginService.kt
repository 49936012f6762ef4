/*
 * Declares an ARouter provider that starts login and WeChat binding.
 */
package com.calmevel.basemodule

import com.alibaba.android.arouter.facade.template.IProvider

interface ILoginService : IProvider {
    fun goLogin()
    fun bindWeChat()
}
