/*
 * Wraps a list of entries that each carry only a name string, with Lombok-generated accessors.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Data;

@Data
public class Person {

    private List<mData> data;

    @Data
    public static class mData {
        private String name;
    }
}
