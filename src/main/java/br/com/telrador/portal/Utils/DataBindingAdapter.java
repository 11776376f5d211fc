/*
 * Declares an empty class with no fields or methods.
 */
package br.com.telrador.portal.Utils;

public class DataBindingAdapter {
}
