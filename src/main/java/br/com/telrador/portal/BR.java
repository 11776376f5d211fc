/*
 * Defines a fixed integer id for each name, from _all at 0 through value at 37, assigned in
 * alphabetical order of the names. Each id is a public static final int, so it is a compile-time
 * constant.
 */
package br.com.telrador.portal;

public class BR
{
  /**
   * Because each number only reflects the name's place in the sorted list, code should refer to
   * these ids by constant rather than by number.
   */
  public static final int _all = 0;
  
  public static final int activity = 1;
  
  public static final int authentication = 2;
  
  public static final int color = 3;
  
  public static final int company = 4;
  
  public static final int competence = 5;
  
  public static final int context = 6;
  
  public static final int data = 7;
  
  public static final int date = 8;
  
  public static final int file = 9;
  
  public static final int financial = 10;
  
  public static final int fragment = 11;
  
  public static final int hint = 12;
  
  public static final int hintActualPassword = 13;
  
  public static final int hintCellphone = 14;
  
  public static final int hintEmail = 15;
  
  public static final int hintNewPassword = 16;
  
  public static final int hintNewPasswordRepeat = 17;
  
  public static final int hintPassword = 18;
  
  public static final int hintPhone = 19;
  
  public static final int hintUsername = 20;
  
  public static final int inputIconPassword = 21;
  
  public static final int inputIconUsername = 22;
  
  public static final int inputMask = 23;
  
  public static final int inputType = 24;
  
  public static final int inputTypeCellphone = 25;
  
  public static final int inputTypeEmail = 26;
  
  public static final int inputTypePassword = 27;
  
  public static final int inputTypePhone = 28;
  
  public static final int inputTypeUsername = 29;
  
  public static final int invoice = 30;
  
  public static final int logo = 31;
  
  public static final int name = 32;
  
  public static final int notification = 33;
  
  public static final int object = 34;
  
  public static final int ping = 35;
  
  public static final int solicitation = 36;
  
  public static final int value = 37;
}
