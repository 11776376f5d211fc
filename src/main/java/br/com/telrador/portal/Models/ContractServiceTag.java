/*
 * Plain data holder pairing a numeric id with a service tag string; its accessors expose the
 * serviceTag field under the name contractServiceTag.
 */
package br.com.telrador.portal.Models;

public class ContractServiceTag {
    private long id;
    private String serviceTag;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContractServiceTag() {
        return serviceTag;
    }

    public void setContractServiceTag(String contractServiceTag) {
        this.serviceTag = contractServiceTag;
    }


}
