// Stand-in for the AMap search SDK (com.amap.api.services, not served): the place table is Places; the answer to a forward geocode, which the app never asks for.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
