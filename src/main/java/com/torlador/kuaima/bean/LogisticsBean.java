/*
 * Logistics data: the carrier, the order shipping record and a list of transit steps.
 */
package com.torlador.kuaima.bean;

import java.util.List;

public class LogisticsBean {
    public DeliveryCorp deliveryCorp;
    public OrderShipping orderShipping;
    public List<TransitStep> transitSteps;
}
