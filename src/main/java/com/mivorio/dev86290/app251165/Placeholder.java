/*
 * Empty final class with no members or behaviour.
 */
package com.mivorio.dev86290.app251165;

public final class Placeholder
{
}
