/*
 * Declares a body type with no fields or methods, so an instance carries no values.
 */
package com.fenmetia.onlinept.model.http.body;

public class UploadVideoBody {
}
