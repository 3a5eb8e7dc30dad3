// Written by hand in place of what Android's build generates from the layouts (no Gradle here).
package androidx.databinding

/**
 * Only a parameter type: PlainBinding passes it as null.
 */
interface DataBindingComponent
