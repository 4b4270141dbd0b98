/*
 * Declares no methods, so implementing it adds only a type.
 */
package com.syrolio.views;

public interface DcaHorizontalScrollView$DcaHorizontalScrollViewListener
{
}
