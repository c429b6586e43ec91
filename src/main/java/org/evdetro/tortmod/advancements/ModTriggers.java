/*
 * Declares an empty class with no fields or methods.
 */
package org.evdetro.tortmod.advancements;

public class ModTriggers {
}
