/*
 * Contract for turning a response string into a BusinessObject of the requested class.
 */
package com.library.parsers;

import com.library.basemodels.BusinessObject;

public interface Parser {
     BusinessObject parse(String resonseString, Class<?> classType);
}
