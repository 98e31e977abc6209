/*
 * Holds one contract's serial number, name, order number and two counters as plain fields, each
 * read and written only through its matching getter and setter, with no checks or conversions.
 */
package com.caltavio.gts.model.workbench;

/**
 * 放款的合同
 */
public class ContractBean {

    private String serialNumber;
    private String contractName;
    private String orderNumber;
    /**
     * Boxed, so count stays null until it is set, while signedContract below is a primitive that
     * reads 0 when never set; code comparing the two must unbox count and handle null first.
     */
    private Integer count;
    private int signedContract;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public int getSignedContract() {
        return signedContract;
    }

    public void setSignedContract(int signedContract) {
        this.signedContract = signedContract;
    }
}
