// Stand-in for the PullToRefresh library (com.handmark), which is not served: a view that stretches while the list is pulled.
package com.handmark.pulltorefresh.library.internal;

public interface IElasticView {
}
