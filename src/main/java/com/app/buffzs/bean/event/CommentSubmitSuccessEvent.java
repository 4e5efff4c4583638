/*
 * Holds no data; an instance signals only through its type.
 */
package com.app.buffzs.bean.event;

public class CommentSubmitSuccessEvent {
}
