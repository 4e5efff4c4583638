/*
 * Subclass of CommonJson that adds no fields or behaviour.
 */
package com.app.buffzs.bean.login;

import com.app.buffzs.bean.CommonJson;

public class Code extends CommonJson {
}
