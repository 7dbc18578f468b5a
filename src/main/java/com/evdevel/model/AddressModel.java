/*
 * Response wrapper pairing a status, message and server time with the address details result.
 */
package com.evdevel.model;

import java.io.Serializable;

public class AddressModel implements Serializable {

    public int Status;
    public String Msg;
    public String ServerTime;
    public AddressDtailsEntity Result;


}
