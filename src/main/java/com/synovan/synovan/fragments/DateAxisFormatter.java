package com.synovan.synovan.fragments;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

final class DateAxisFormatter extends c.b.a.a.e.e_2 {
    private final DateFormat dateFormat = SimpleDateFormat.getDateInstance(DateFormat.SHORT);

    @Override // c.b.a.a.e.e_2
    public String d(float value) {
        // The float is read as epoch milliseconds. Near 1.7e12 a float steps by 131072 ms, about
        // two minutes, which a date-only label hides.
        String str = this.dateFormat.format(new Date((long) value));
        return str;
    }
}
