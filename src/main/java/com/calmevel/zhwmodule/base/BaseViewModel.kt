package com.calmevel.zhwmodule.base

import androidx.lifecycle.ViewModel

/**
 * Base of this module's view models: their work runs in viewModelScope.
 */
open class BaseViewModel : ViewModel()
