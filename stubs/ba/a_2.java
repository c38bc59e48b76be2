// Stands in for Kochava's LogLevel (obfuscated ba.a_2).
package ba;

public enum a_2 {
    INFO
}
