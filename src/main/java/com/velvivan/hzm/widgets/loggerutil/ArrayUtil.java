/*
 * Formatting helpers that turn primitive and object arrays into printable text. arrayToString
 * renders one flat array as a bracketed, tab-separated line and returns its length. arrayToObject
 * applies it row by row to two-dimensional arrays and reports rows and columns. traverseArray
 * walks arrays of any depth, reads the depth and element type from the array's default toString
 * form, and prints each innermost array on its own line.
 */
package com.velvivan.hzm.widgets.loggerutil;

import android.util.Pair;

import java.util.Arrays;

/**
 * 提供对数组工具方法
 */
public class ArrayUtil {


    /**
     * 返回数组的维数
     */
    public static int getArrayDimension(Object obj) {
        // Counts the leading '[' characters of the default array toString. For an int[][] the
        // string starts with "[[I", so the loop stops at 2.
        int i = 0;
        while (i < obj.toString().length() && obj.toString().charAt(i) == '[') {
            i++;
        }
        return i;
    }


    /**
     * Expects a two-dimensional array. The primitive cases are checked first, and any other input
     * must cast to Object[][] or a ClassCastException is thrown. Each row is rendered by
     * arrayToString and ended with a newline, and the result pairs (rows, columns) with that text.
     */
    public static Pair<Pair<Integer, Integer>, String> arrayToObject(Object obj) {
        StringBuilder sb = new StringBuilder();
        int row = 0;// 数组行
        int col = 0;// 数组列

        if (obj instanceof int[][]) {
            int[][] arrayObj = (int[][]) obj;
            row = arrayObj.length;
            // Columns come from the first row only, so rows of other lengths are not reflected. An
            // empty outer array gives 0 columns instead of indexing a missing row.
            col = row == 0 ? 0 : arrayObj[0].length;
            for (int[] array : arrayObj)
                sb.append(arrayToString(array).second + "\n");
        } else if (obj instanceof byte[][]) {
            byte[][] arrayObj = (byte[][]) obj;
            row = arrayObj.length;
            col = row == 0 ? 0 : arrayObj[0].length;
            for (byte[] array : arrayObj)
                sb.append(arrayToString(array).second + "\n");
        } else if (obj instanceof short[][]) {
            short[][] arrayObj = (short[][]) obj;
            row = arrayObj.length;
            col = row == 0 ? 0 : arrayObj[0].length;
            for (short[] array : arrayObj)
                sb.append(arrayToString(array).second + "\n");
        } else if (obj instanceof long[][]) {
            long[][] arrayObj = (long[][]) obj;
            row = arrayObj.length;
            col = row == 0 ? 0 : arrayObj[0].length;
            for (long[] array : arrayObj)
                sb.append(arrayToString(array).second + "\n");
        } else if (obj instanceof float[][]) {
            float[][] arrayObj = (float[][]) obj;
            row = arrayObj.length;
            col = row == 0 ? 0 : arrayObj[0].length;
            for (float[] array : arrayObj)
                sb.append(arrayToString(array).second + "\n");
        } else if (obj instanceof double[][]) {
            double[][] arrayObj = (double[][]) obj;
            row = arrayObj.length;
            col = row == 0 ? 0 : arrayObj[0].length;
            for (double[] array : arrayObj)
                sb.append(arrayToString(array).second + "\n");
        } else if (obj instanceof boolean[][]) {
            boolean[][] arrayObj = (boolean[][]) obj;
            row = arrayObj.length;
            col = row == 0 ? 0 : arrayObj[0].length;
            for (boolean[] array : arrayObj)
                sb.append(arrayToString(array).second + "\n");
        } else if (obj instanceof char[][]) {
            char[][] arrayObj = (char[][]) obj;
            row = arrayObj.length;
            col = row == 0 ? 0 : arrayObj[0].length;
            for (char[] array : arrayObj)
                sb.append(arrayToString(array).second + "\n");
        } else {
            Object[][] arrayObj = (Object[][]) obj;
            row = arrayObj.length;
            col = row == 0 ? 0 : arrayObj[0].length;
            for (Object[] array : arrayObj)
                sb.append(arrayToString(array).second + "\n");
        }

        return Pair.create(Pair.create(row, col), sb.toString());
    }

    @SuppressWarnings("unchecked")
    public static Pair arrayToString(Object obj) {
        int length = 0;
        StringBuilder sb = new StringBuilder("[");

        if (obj instanceof int[]) {
            int[] array = (int[]) obj;
            length = array.length;
            for (int o : array)
                sb.append(o + ",\t");
        } else if (obj instanceof byte[]) {
            byte[] array = (byte[]) obj;
            length = array.length;
            for (byte o : array)
                sb.append(o + ",\t");
        } else if (obj instanceof short[]) {
            short[] array = (short[]) obj;
            length = array.length;
            for (short o : array)
                sb.append(o + ",\t");
        } else if (obj instanceof long[]) {
            long[] array = (long[]) obj;
            length = array.length;
            for (long o : array)
                sb.append(o + ",\t");
        } else if (obj instanceof float[]) {
            float[] array = (float[]) obj;
            length = array.length;
            for (float o : array)
                sb.append(o + ",\t");
        } else if (obj instanceof double[]) {
            double[] array = (double[]) obj;
            length = array.length;
            for (double o : array)
                sb.append(o + ",\t");
        } else if (obj instanceof boolean[]) {
            boolean[] array = (boolean[]) obj;
            length = array.length;
            for (boolean o : array)
                sb.append(o + ",\t");
        } else if (obj instanceof char[]) {
            char[] array = (char[]) obj;
            length = array.length;
            for (char o : array)
                sb.append(o + ",\t");
        } else {
            // Any non-primitive input must be an Object[] or the cast throws.
            Object[] array = (Object[]) obj;
            length = array.length;
            for (Object o : array)
                sb.append(SystemUtil.objectToString(o) + ",\t");
        }
        // 空数组没有末尾的",\t"可替换
        if (length > 0) {
            // Swaps the final comma and tab for the closing bracket, so the int[]{1, 2} example
            // ends as "[1," tab "2]".
            sb.replace(sb.length() - 2, sb.length(), "]");
        } else {
            sb.append("]");
        }

        return Pair.create(length, sb.toString());
    }


    /**
     * 是否是一个数组
     *
     * @param object
     * @return
     */
    public static boolean isArray(Object object) {
        // A null argument throws NullPointerException from getClass.
        return object.getClass().isArray();
    }

    /**
     * 返回最里层数据类型
     *
     * @param object
     * @return
     */
    public static char getType(Object object) {
        // 0 marks a non-array.
        char type = 0;
        if (isArray(object)) {
            String type$dimensionStr = object.toString();
            // Takes the character just after the last '[' in the default toString, which is the
            // JVM type code. "[[I@…" gives 'I', and any object array such as
            // "[Ljava.lang.String;@…" gives 'L'.
            String typeOfBracketStr = type$dimensionStr.substring(type$dimensionStr.lastIndexOf("[") + 1, type$dimensionStr.lastIndexOf("[") + 2);
            char typeOfBracket = typeOfBracketStr.charAt(0);
            type = typeOfBracket;
        }
        return type;
    }

    /**
     * A non-array is appended via toString with no newline. A one-dimensional array is formatted
     * with Arrays.toString according to its type code and ends with a newline. Deeper arrays
     * recurse into each sub-array, so an int[2][3] yields two lines.
     */
    private static void traverseArray(StringBuilder sb, Object object) {
        if (!isArray(object)) {
            sb.append(object.toString());
        } else {
            int dimension = getArrayDimension(object);
            if (dimension == 1) {

                char type_of_dimension_1 = getType(object);
                switch (type_of_dimension_1) {
                    case 'I':
                        sb.append(Arrays.toString((int[]) object)).append("\n");
                        break;
                    case 'Z':
                        sb.append(Arrays.toString((boolean[]) object)).append("\n");
                        break;
                    case 'B':
                        sb.append(Arrays.toString((byte[]) object)).append("\n");
                        break;
                    case 'L':
                        sb.append(Arrays.toString((Object[]) object)).append("\n");
                        break;
                    case 'F':
                        sb.append(Arrays.toString((float[]) object)).append("\n");
                        break;
                    case 'S':
                        sb.append(Arrays.toString((short[]) object)).append("\n");
                        break;
                    case 'J':
                        sb.append(Arrays.toString((long[]) object)).append("\n");
                        break;
                    case 'D':
                        sb.append(Arrays.toString((double[]) object)).append("\n");
                        break;
                    case 'C':
                        sb.append(Arrays.toString((char[]) object)).append("\n");
                        break;
                }

            } else {
                // An array of two or more dimensions is always an Object[] at runtime, so this
                // cast holds even when the innermost type is primitive.
                for (int i = 0; i < ((Object[]) object).length; i++) {
                    traverseArray(sb, ((Object[]) object)[i]);
                }
            }
        }
    }

    /**
     * Entry point that allocates the builder for the recursive overload.
     */
    public static String traverseArray(Object object) {
        StringBuilder sb = new StringBuilder();
        traverseArray(sb, object);
        return sb.toString();
    }

    /**
     * int[]不能自动转换成Object[],需要手动转换
     * @param source
     * @return
     */
    public static Integer[] arrayToObject(int[] source) {
        // Boxes each int in order, because an int[] cannot be passed where an Object[] is
        // expected. An empty source gives an empty array.
        Integer[] obj = new Integer[source.length];
        int index = 0;
        for (int i : source) {
            obj[index++] = i;
        }
        return obj;
    }


}
