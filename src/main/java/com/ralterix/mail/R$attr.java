/*
 * An empty final class that declares no attribute ids or other members.
 */
package com.ralterix.mail;

public final class R$attr {}
