package com.rentetia.douniu.bean.simulation;

import com.rentetia.douniu.base.BaseResult;

/**
 * Reply of the own-stock edit calls; only the status in result (code "10" success, info the
 * message) is read.
 */
public class SimulationResult {
    public BaseResult result;
}
