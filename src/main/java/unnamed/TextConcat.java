package unnamed;

public class TextConcat {

    public static StringBuilder build(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
