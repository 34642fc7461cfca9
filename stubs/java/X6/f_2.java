// Stand-in for ktor's ContentType under the name the R8 build gave it (e = ContentType.Any).
package X6;
import java.util.Collections;
import java.util.List;

public final class f_2 {
    public static final f_2 e = new f_2("*", "*", Collections.emptyList());
    public final String contentType;
    public final String contentSubtype;
    public final List parameters;

    public f_2(String contentType, String contentSubtype, List parameters) {
        this.contentType = contentType;
        this.contentSubtype = contentSubtype;
        this.parameters = parameters;
    }

    @Override
    public String toString() {
        // Parameters are dropped here, while ktor's ContentType also writes any parameters.
        return contentType + "/" + contentSubtype;
    }
}
