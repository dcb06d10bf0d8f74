package unnamed;

public class FileNameUtils {
    public static String join(String first, String second) {
        return first + second;
    }
}
