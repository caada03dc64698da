/*
 * An empty final class that declares no styleable arrays or other members.
 */
package com.ralterix.mail;

public final class R$styleable {}
