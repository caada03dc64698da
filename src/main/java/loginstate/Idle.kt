package loginstate

/** Nothing to do on the login screen; set again after each handled event. */
object Idle
