package br.com.telrador.portal.Utils;

public class CamelCaseFormat {
    /**
     * Lower-cases the trimmed input, then upper-cases the first character and each character after
     * a space or underscore, keeping the separators. Example: "  my_FILE name " gives "My_File
     * Name".
     */
    public static String format(String stringToFormat) {
        String newString = stringToFormat.trim().toLowerCase();

        char[] arr = newString.toCharArray();
        // Input that is empty after trimming throws ArrayIndexOutOfBoundsException here.
        arr[0] = toUpperCase(arr[0]); //Just to be sure

        int location = -1;

        // Trimming leaves no trailing space, so location + 1 stays in range.
        while ((location = newString.indexOf(' ', location + 1)) >= 0)
            arr[location + 1] = toUpperCase(arr[location + 1]);

        location = -1;
        // Underscores survive the trim, so a trailing '_' has no character after it to upper-case.
        while ((location = newString.indexOf('_', location + 1)) >= 0 && location + 1 < arr.length)
            arr[location + 1] = toUpperCase(arr[location + 1]);

        newString = "";

        for (char a : arr)
            newString += a;

        return newString;
    }

    /**
     * Going through String applies default-locale upper-casing. Where that yields several
     * characters, only the first is kept: 'ß' becomes 'S'.
     */
    private static char toUpperCase(char c) {
        return String.valueOf(c).toUpperCase().charAt(0);
    }
}
