// Stands in for Kochava's RetrievedInstallAttributionListener (obfuscated r9.c_2).
package r9;

public interface c_2 {
    void a(b_2 installAttribution);
}
