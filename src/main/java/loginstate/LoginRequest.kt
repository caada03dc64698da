package loginstate

/** Asks the login screen to log in with [value]: the form fields mobile and code, or WeChat's code alone. */
data class LoginRequest(val value: HashMap<String, String>)
