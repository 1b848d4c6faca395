package com.prinorex.jdistributiondriver.widget.transport.presenter;

/**
 * Steps of a single-order trip. Results arrive through TransportSync.
 */
public interface TransportPresenter {
    /**
     * 开始配送
     */
    void start(String fwId);

    /**
     * 到达发货地: flag 1 = arrived, 2 = loading photo (imagePath) sent
     */
    void arriveStart(String fwId, int backFlag, int flag, String imagePath);

    /**
     * 到达卸货地: flag 1 = arrived (distance and trajectory JSON), 2 = unloading photo (imagePath) sent
     */
    void arriveEnd(String fwId, int flag, String imagePath, String distance, String trajectory, boolean isFinish);

    /**
     * 返程结束
     */
    void returnCarEnd(String fwId);
}
