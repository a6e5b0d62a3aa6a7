/*
 * Declares one callback that receives an index to select; no range is checked here.
 */
package com.sm1.EverySing.Common.listener;

public interface IRadioGroup {
    void setSelectIndex(int nIndex);
}
