// Stands in for Play In-App Review's ReviewInfo (obfuscated a6.b_2): the app the review flow is for.
package a6;

public class b_2 {
    final String packageName;

    b_2(String packageName) {
        this.packageName = packageName;
    }
}
