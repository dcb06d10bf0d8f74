package unnamed;

public class StringUtils {

    public static StringBuilder createBuilder(String start) {
        return new StringBuilder(start);
    }
}
