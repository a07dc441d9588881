/*
 * Callback that receives a chosen Language together with an int position.
 */
package com.priroria.calculator.interfaces;

import com.priroria.calculator.model.Language;

public interface SelectLanguage {
	void select(Language language,int pos);
}
