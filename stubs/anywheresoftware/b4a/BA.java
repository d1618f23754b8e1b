// Stand-in for B4A's runtime class BA, which no registry serves: just the annotations that the
// garraTor library carries.
package anywheresoftware.b4a;

public class BA {
    public @interface Author {
        String value();
    }

    public @interface Version {
        float value();
    }

    public @interface ShortName {
        String value();
    }
}
