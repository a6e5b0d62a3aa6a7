package com.cyrelix.lib.android.ml;

import com.cyrelix.lib.core.structure.util.JMVector;

/**
 * Holds and shows MLContent. MLActivity is the top-level implementation: it returns itself as the
 * activity and has no parent content.
 */
public interface IMLContentContainer {

    /**
     * 컨테이너가 속한 MLActivity를 반환한다.
     */
    public MLActivity getMLActivity();

    /**
     * IMLContentContainer 가 Activity가 아닌 경우 부모 Content가 container가 된다.
     */
    public MLContent getParentMLContent();

    public void startContent( MLContent pContent );

    public void onRefreshContents( int pRefreshContent , Object... pVargs );

    public void onChildContentDeployed( MLContent pChildContent );

    /**
     * 뒤로 가기를 처리한다.
     */
    public void back();

    public boolean isShowing( MLContent pContent );

    public void onShow( MLContent.E_OnShowDirection pDirection , JMVector<String> pSettledTags );

    public void setTitleBar( MLTitleBar pTitleBar );

}
