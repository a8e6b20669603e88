package com.zaltabex.module_home.model

import androidx.lifecycle.ViewModel

/** The view model of the home screens, which keep their state in their views. */
class HomePageModel : ViewModel()
