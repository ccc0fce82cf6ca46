package com.melledor.core.utils;

public class CifNifValidator {
  /**
   * CIF letters are tested before X, Y and Z; any other first character is treated as a DNI. Empty
   * input throws.
   */
  public String calculate(String nNif) {
    String key = nNif.toUpperCase();
    final String firstLetter = key.substring(0, 1);
    final String END_LETTER_CIF = "ABCDEFGHJKLMNPQRSUVW";
    final String NSTART_NIE = "XYZ";

    if (END_LETTER_CIF.contains(firstLetter)) { //CIF
      return calculateCif(key);
    } else if (NSTART_NIE.contains(firstLetter)) {  //NIE
      return calculateNie(key);
    }

    //Calcular DNI
    return calculateDni(key);
  }

  /**
   * Checks CIF only. Null, short or non-digit input throws inside and returns false.
   */
  public static boolean validate(String cif) {
    try {
        char[] chars = cif.toCharArray();
        char primera = chars[0];
        String ini = "ABCDEFGHJPQRSUV";
        int encontrada = ini.indexOf(primera);
        if (cif.length() != 9 || encontrada < 0) {
            return false;
        }
        // 100 can never equal a remainder of 0 to 9, so P, Q and S must end in a letter, and A, B,
        // E and H in a digit.
        int control = 100;
        int modulo = 10;
        char ultimoCaracter = cif.charAt(8);    // 8 es la posición del último dígito
        if (Character.isDigit(ultimoCaracter)) {
            control = Character.getNumericValue(ultimoCaracter);
            if ("PQS".indexOf(primera) >= 0) {
                control = 100;
            }
        } else {
            control = "JABCDEFGHI".indexOf(ultimoCaracter);
            if ("ABEH".indexOf(primera) >= 0) {
                control = 100;
            }
        }

        // Suma de las cifras del doble de cada dígito
        int[] d = {0, 2, 4, 6, 8, 1, 3, 5, 7, 9};
        int sumaImpares = 0;
        int sumaPares = 0;
        // Example A12345674: 2+6+1+5 = 14 from the doubled digits plus 2+4+6 = 12 gives 26, and
        // 10-6 = 4 matches the last digit.
        for (int i = 1; i <= 6; i += 2) {
            sumaImpares += Character.getNumericValue(cif.charAt(i + 1));
            sumaPares += d[Character.getNumericValue(cif.charAt(i))];
        }
        sumaPares += d[Character.getNumericValue(cif.charAt(7))];
        int total = (sumaImpares + sumaPares) % modulo;
        final int resto = (total == 0) ? 0 : (modulo - total);
        return resto == control;
    } catch (Exception e) {
        return false;
    }
  }

  public boolean isValid(String nNif) {
    // Only 9 or more characters are checked, and only as a DNI.
    if (nNif.length() > 8) {
      String key = nNif.toUpperCase();
      final String firstLetter = key.substring(0, 1);
      return isDniValid(key);
    }
    return false;
  }

  /**
   * Metodo que calcula el dni a partir de los digitos
   *
   * @param key Digitos del dni sin letra
   * @return Dni completo
   */
  private String calculateDni(String key) {
    // Padding never truncates, so a 9-character key still has its letter here.
    String numeroDni = completeZeros(key, 8);
    if (numeroDni.length() == 9) {
      numeroDni = numeroDni.substring(0, key.length() - 1);
    }
    return numeroDni + calculateLetter(numeroDni);
  }

  /**
   * Metodo que calcula el nie a partir de los digitos
   *
   * @param key Digitos del nie sin letra
   * @return Nie completo
   */
  private String calculateNie(String key) {
    // The returned value keeps the prefix letter; only the number uses 0, 1 or 2. For example,
    // X1234567 gives 01234567 % 23 = 19, which yields X1234567L.
    if (key.length() == 9) {
      key = key.substring(0, key.length() - 1);
    }
    String numeroDni = null;
    if (key.startsWith("X")) {
      numeroDni = key.replace('X', '0');
    } else if (key.startsWith("Y")) {
      numeroDni = key.replace('Y', '1');
    } else if (key.startsWith("Z")) {
      numeroDni = key.replace('Z', '2');
    }

    return key + calculateLetter(numeroDni);
  }

  private String calculateCif(String key) {
    return key + calculateDigitControl(key);
  }

  /**
   * For example, 7 doubles to 14, which gives 1+4 = 5.
   */
  private int oddPosition(String digit) {
    int result;
    result = (Integer.parseInt(digit) * 2);
    result = (result / 10 + result % 10);
    return result;
  }

  private boolean isDniValid(String key) {
    // The value is rebuilt from the first 8 characters, so a wrong letter or extra characters fail
    // the comparison.
    String novoNif = calculateDni(key.substring(0, 8));
    return key.equals(novoNif);
  }

  private boolean isNieValid(String key) {
    String novoNif = calculateNie(key.substring(0, 8));
    return key.equals(novoNif);
  }

  private boolean isCifValid(String key) {
    String novoNif = calculateCif(key.substring(0, 8));
    return key.equals(novoNif);
  }

  private char calculateLetter(String key) {
    try {
      // For example, 12345678 % 23 = 14 gives Z. Non-numeric or null input yields the NUL char.
      return ("TRWAGMYFPDXBNJZSQVHLCKE".charAt(Integer.parseInt(key) % 23));
    } catch (Exception e) {
      return ((char) 0);
    }
  }

  private String calculateDigitControl(String key) {
    final String LETTER_CONTROL = "KPQRSNW";
    final String DIGIT_LETTER_KEY = "JABCDEFGHI";
    int result = 0;
    String text = "";

    // Needs at least 8 characters; positions 1, 3, 5 and 7 are doubled.
    String digits = key.substring(1, 8);
    String firstLetter = key.substring(0, 1);
    int pairDigits = 0;
    for (int i = 1; i < digits.length(); i += 2) {
      pairDigits += Integer.parseInt("" + digits.charAt(i));
    }
    int impairDigits = 0;
    for (int i = 0; i < digits.length(); i += 2) {
      impairDigits += oddPosition("" + digits.charAt(i));
    }
    result = 10 - ((impairDigits + pairDigits) % 10);
    if (result == 10) {
      result = 0;
    }
    if (LETTER_CONTROL.contains(firstLetter)) {
      text = "" + DIGIT_LETTER_KEY.charAt(result);
    } else {
      text = "" + result;
    }
    return text;
  }

  /**
   * Metodo para rellenar un text con ceros a la izquierda hasta
   * que el tamaño del mismo sea el especificado
   *
   * @param text          Texto a rellenar de ceros
   * @param finalTextSize Indica el número de caracteres mínimo
   * @return Texto devuelto con ceros a la izquierda hasta la longitud pasada
   */
  private String completeZeros(String text, int finalTextSize) {
    String result = text;
    while (result.length() < finalTextSize) {
      result = "0" + result;
    }
    return result;
  }
}
