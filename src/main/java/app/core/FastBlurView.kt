package app.core

/** Event: the private space of this user type is being hidden, so its apps blur out of the list. */
data class FastBlurView(val userType: UserType)
