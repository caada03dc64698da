package loginstate

/** A login is under way; the screen waits. */
object Pending
